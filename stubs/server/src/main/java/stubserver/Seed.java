// Stand-in for the backend's catalogue and accounts: the seed data the stand-in server starts from.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Games, options, sections, topics, banners, videos, versions and users as JSON. */
final class Seed {
    private Seed() {
    }

    static final String CATEGORIES = "[{category_uid:'c_act',category_name:'Action'},{category_uid:'c_rpg',category_name:'RPG'},"
            + "{category_uid:'c_puz',category_name:'Puzzle'}]";
    static final String EMULATORS = "[{emulator_uid:'e_nes',emulator_name:'NES'},{emulator_uid:'e_gba',emulator_name:'GBA'},"
            + "{emulator_uid:'e_arc',emulator_name:'ARCADE'}]";
    static final String LANGUAGES = "[{id:1,name:'English'},{id:2,name:'Japanese'}]";
    static final String PLAYERS = "[{id:1,name:'1 player'},{id:2,name:'2 players'}]";
    static final String SORTS = "[{id:1,name:'Hot'},{id:2,name:'Newest'},{id:3,name:'Name'}]";

    /** uid, name, category, emulator, language id, player id, hot, upload time, is_share, rom file. */
    static final String[][] GAMES = {
            {"g1001", "Star Runner", "c_act", "e_nes", "1", "1", "950", "1700000000", "0", "star_runner.zip"},
            {"g1002", "Dragon Quest Tale", "c_rpg", "e_gba", "2", "1", "870", "1700100000", "1", "dragon_quest_tale.zip"},
            {"g1003", "Block Drop", "c_puz", "e_nes", "1", "2", "640", "1700200000", "0", "block_drop.zip"},
            {"g1004", "Metal Fighter", "c_act", "e_arc", "1", "2", "990", "1700300000", "1", "metal_fighter.zip"},
            {"g1005", "Forest Legend", "c_rpg", "e_gba", "1", "1", "410", "1700400000", "0", "forest_legend.zip"},
            {"g1006", "Gem Puzzle", "c_puz", "e_gba", "2", "1", "300", "1700500000", "1", "gem_puzzle.zip"},
            {"g1007", "Road Brawler", "c_act", "e_arc", "2", "2", "720", "1700600000", "0", "road_brawler.zip"},
            {"g1008", "Sky Knight", "c_act", "e_nes", "1", "1", "560", "1700700000", "0", "sky_knight.zip"},
            {"g1009", "Castle Quest", "c_rpg", "e_nes", "1", "1", "820", "1700800000", "1", "castle_quest.zip"},
            {"g1010", "Space Shooter", "c_act", "e_gba", "1", "2", "680", "1700900000", "0", "space_shooter.zip"},
            {"g1011", "Word Match", "c_puz", "e_nes", "2", "1", "150", "1701000000", "0", "word_match.zip"},
            {"g1012", "Ninja Trail", "c_act", "e_gba", "2", "1", "770", "1701100000", "1", "ninja_trail.zip"},
    };

    static final String SECTIONS = "[{section_uid:'s_hot',section_name:'Popular',games:['g1004','g1001','g1002','g1009','g1012','g1007','g1003']},"
            + "{section_uid:'s_rpg',section_name:'Adventures',games:['g1002','g1005','g1009']}]";
    static final String TOPICS = "[{topic_uid:'t_retro',topic_name:'Retro classics',desc:'8-bit favourites',featured:1,"
            + "games:['g1001','g1003','g1008','g1009','g1011']},{topic_uid:'t_fight',topic_name:'Fighters',desc:'Fight!',featured:0,"
            + "games:['g1004','g1007']}]";
    /** jump_type 1 opens the game, 2 the video list, 3 the link in the browser. */
    static final String BANNERS = "[{game_uid:'g1004',title:'Metal Fighter',jump_type:1},{title:'Videos',jump_type:2},"
            + "{title:'About',jump_type:3,link:'/static_html/policy/privacy-policy-en-US.html'}]";
    static final String HOT_WORDS = "['Quest','Fighter','Puzzle','Knight']";
    static final String VIDEOS = "[{id:1,title:'Speed run',tags:['NES'],create_time:1700000000,videoPlat:[{id:11,platform:'web',url:'/app/#/home',video_id:1}]},"
            + "{id:2,title:'Boss guide',tags:['GBA','RPG'],create_time:1700500000,videoPlat:[{id:21,platform:'web',url:'/app/#/home',video_id:2}]}]";
    static final String ADVERT = "{id:1,title:'Welcome',status:0,jump_url:'',standing_time:3,device:'android',updatetime:1700000000,"
            + "createtime:1700000000,no:'1'}";
    static final String VERSIONS = "{official:{channel:'official',description:'Bug fixes',is_force:0,platform:'android',version:'1.9.2'},"
            + "playstore:{channel:'playstore',description:'Bug fixes',is_force:0,platform:'android',version:'1.9.2'}}";
    static final String COMMUNITY_VERSION = "1.9.2";
    static final String USERS = "[{id:1,uuid:100001,email:'ann@mail.example',mobile:'81-9011112222',nickname:'Ann',password:'ann-pass',im_uid:'im_1'},"
            + "{id:2,uuid:100002,email:'bob@mail.example',mobile:'',nickname:'Bob',password:'bob-pass',im_uid:'im_2'},"
            + "{id:3,uuid:100003,email:'cho@mail.example',mobile:'1-5550001',nickname:'Cho',password:'cho-pass',im_uid:''}]";

    static JsonArray array(String json) {
        return JsonParser.parseString(json).getAsJsonArray();
    }

    static JsonObject object(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }
}

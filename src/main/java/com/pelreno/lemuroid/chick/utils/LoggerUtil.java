/*
 * Sets up the Logger library so log calls print in its pretty format under the given tag. The
 * logcat flag turns output on or off for every priority at once.
 */
package com.pelreno.lemuroid.chick.utils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * 日志工具
 */
public class LoggerUtil {

    /**
     * Each call registers one more adapter with Logger, so calling init twice prints every message
     * twice.
     */
    public static void init(String tag, Boolean logcat) {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag(tag)        //（可选）全局标记，默认为 PRETTY_LOGGER。
                .build();

        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy){
            @Override
            public boolean isLoggable(int priority, String tag) {
                // This returns the same flag whatever priority or tag is passed, so debug and
                // error lines are all shown or all hidden together.
                return logcat;
            }
        });
    }

}

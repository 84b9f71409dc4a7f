package com.pelreno.lemuroid.chick.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name here must match the one in the DAO queries.
 */
@Entity(tableName = "GameDataBean")
data class RoomGameDataBean(
    val gameName: String,
    val categoryName: String,
    val categoryUid: String,
    val fileSize: String,
    val gameUid: String,
    val iconImage: String,
    val language: String,
    val downloadUrl: String,
    val emulatorName: String,
    var currentStatus: Int,
    val localFilePath: String,// 本地路径
    val taskId: Long,//下载任务id
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
)

package com.pelreno.lemuroid.lib.library.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(
    tableName = "games",
    indices = [Index("fileUri", unique = true), Index("romId")],
)
data class Game(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    var fileName: String,
    val fileUri: String,
    val title: String,
    val systemId: String,
    val developer: String?,
    var coverFrontUrl: String?,
    val lastIndexedAt: Long,
    val lastPlayedAt: Long?,
    val isFavorite: Boolean,
    var fileSize: Long? = null,
    val lbColor: String? = null,
    var percent: Int? = null,
    var download: Boolean = false,
    var taskId: Long? = null,
    // GameManagerIndexWork keeps the download's game uid in lbColor; romId falls back to it.
    val romId: String? = lbColor,
) : Serializable

/*
 * A concrete ArrayList of VideoListBeanItem, so callers need no generic type.
 */
package com.pelreno.lemuroid.chick.entity

class VideoListBean : ArrayList<VideoListBeanItem>()

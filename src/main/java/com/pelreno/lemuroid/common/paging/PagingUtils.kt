/*
 * Builds a paged flow. block is called whenever the Pager needs a new PagingSource, such as after
 * invalidation, and cachedIn keeps loaded pages within scope so that later collectors share them.
 */
package com.pelreno.lemuroid.common.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

fun <T : Any> buildFlowPaging(pageSize: Int, scope: CoroutineScope, block: () -> PagingSource<Int, T>): Flow<PagingData<T>> =
    Pager(PagingConfig(pageSize), pagingSourceFactory = block).flow.cachedIn(scope)

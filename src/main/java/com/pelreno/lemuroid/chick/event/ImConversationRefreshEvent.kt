/*
 * Fieldless signal class; as a plain class, its instances compare by identity, not value.
 */
package com.pelreno.lemuroid.chick.event

class ImConversationRefreshEvent

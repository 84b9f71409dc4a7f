/*
 * Empty subclass of BaseGameActivity; it declares nothing of its own.
 */
package com.pelreno.lemuroid.app.tv.game

import com.pelreno.lemuroid.app.shared.game.BaseGameActivity

class TVGameActivity : BaseGameActivity()

/*
 * Holds no state and only fills GameMovieActivity's view model type.
 */
package com.pelreno.lemuroid.chick.function.movie

import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel

class GameMovieViewModel: BaseViewModel() {
}

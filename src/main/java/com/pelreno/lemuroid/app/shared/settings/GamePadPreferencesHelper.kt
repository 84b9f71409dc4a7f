/*
 * Lets shared code refer to the TV GamePadPreferencesHelper under this package.
 */
package com.pelreno.lemuroid.app.shared.settings

typealias GamePadPreferencesHelper = com.pelreno.lemuroid.app.tv.settings.GamePadPreferencesHelper

/*
 * Declares a settings class with no state or members.
 */
package com.pelreno.lemuroid.app.tv.settings

class CoresSelectionPreferences

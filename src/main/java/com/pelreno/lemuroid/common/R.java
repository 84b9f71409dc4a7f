package com.pelreno.lemuroid.common;

public final class R {

    private R() {}

    public static final class color {
        private color() {}

        /** Surface color for surface elevation 0 */
        public static int surface_elevation_0dp = 0x7f0603ea;
        /** Surface color for surface elevation 12 */
        public static int surface_elevation_12dp = 0x7f0603eb;
        /** Surface color for surface elevation 16 */
        public static int surface_elevation_16dp = 0x7f0603ec;
        /** Surface color for surface elevation 1 */
        public static int surface_elevation_1dp = 0x7f0603ed;
        /** Surface color for surface elevation 24 */
        public static int surface_elevation_24dp = 0x7f0603ee;
        /** Surface color for surface elevation 2 */
        public static int surface_elevation_2dp = 0x7f0603ef;
        /** Surface color for surface elevation 3 */
        public static int surface_elevation_3dp = 0x7f0603f0;
        /** Surface color for surface elevation 4 */
        public static int surface_elevation_4dp = 0x7f0603f1;
        /** Surface color for surface elevation 6 */
        public static int surface_elevation_6dp = 0x7f0603f2;
        /** Surface color for surface elevation 8 */
        public static int surface_elevation_8dp = 0x7f0603f3;
    }
}

package com.pelreno.lemuroid.chick.utils

//*******Int******* start
val Int.toBoolean: Boolean
    get() {
        // Any non-zero value, negatives included, gives true.
        return this != 0
    }

//*******Int*******end

//*******Boolean*******start
val Boolean.toInt: Int
    get() {
        // Round-trips with Int.toBoolean only for 0 and 1.
        return if (this) 1 else 0
    }
//*******Boolean*******end

package com.pelreno.lemuroid.chick.function.mine.activity

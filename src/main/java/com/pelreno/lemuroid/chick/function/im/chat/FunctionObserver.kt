package com.pelreno.lemuroid.chick.function.im.chat

/** 把 `Function1<T, Unit>` 适配成 LiveData `Observer<T>` */
internal class FunctionObserver<T>(
    private val function: Function1<T, Unit>,
) : androidx.lifecycle.Observer<T> {
    /**
     * Every emitted value goes straight to the wrapped function.
     */
    override fun onChanged(value: T) = function(value)
}

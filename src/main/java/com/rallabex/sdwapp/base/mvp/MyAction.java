/*
 * Small callback types: Action gets its value when called, while Action2 holds a value given at
 * construction for a call with no arguments.
 */
package com.rallabex.sdwapp.base.mvp;

public interface MyAction {
    /**
     * 可以传参
     */
    public interface Action<T> {
        void call(T t);
    }


    /**
     * 通过构造传入一个T，在call中使用
     */
    public abstract class Action2<T> {
        public T t;

        public Action2(T t) {
            this.t = t;
        }

        public abstract void call();
    }
}

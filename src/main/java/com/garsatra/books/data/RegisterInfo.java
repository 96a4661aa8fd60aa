package com.garsatra.books.data;

/**
 * Reply to the device registration; nothing of it is read.
 */
public class RegisterInfo<T> {
    public T data;
}

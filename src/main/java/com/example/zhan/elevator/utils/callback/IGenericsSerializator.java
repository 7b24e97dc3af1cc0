/*
 * Declares a generic conversion of a response string into a given class.
 */
package com.example.zhan.elevator.utils.callback;

public interface IGenericsSerializator
{
    <T> T transform(String response, Class<T> classOfT);
}

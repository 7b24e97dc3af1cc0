/*
 * Turns an HTTP reply body into T through the IGenericsSerializator passed to the constructor.
 * onError only logs and onResponse does nothing, so subclasses override what they need.
 */
package com.example.zhan.elevator.utils.callback;

import android.util.Log;

import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 把返回的 JSON 解析成 T (T 取自匿名子类的泛型父类)
 */
public abstract class GenericsCallback<T> extends Callback<T> {
    private IGenericsSerializator mGenericsSerializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // T is read from the type argument of the direct superclass, so the callback must be built
        // as a subclass that names a concrete class, such as new GenericsCallback<User>(s) {...}.
        Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return mGenericsSerializator.transform(string, entityClass);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("GenericsCallback", "request failed", e);
    }

    @Override
    public void onResponse(T response, int id) {
    }
}

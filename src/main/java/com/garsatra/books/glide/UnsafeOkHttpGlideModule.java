/*
 * Registers an app-wide Glide module that swaps Glide's loader for GlideUrl models with an
 * OkHttp-backed one, so network images are fetched through OkHttp. applyOptions changes nothing,
 * which leaves the builder's defaults.
 */
package com.garsatra.books.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Glide module that loads images through an OkHttp client.
 */
@GlideModule
public class UnsafeOkHttpGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // A client built with OkHttp's default builder settings, used for every Glide URL request.
        OkHttpClient client = new OkHttpClient.Builder().build();
        // replace removes the existing GlideUrl-to-InputStream loaders and registers only this
        // factory.
        registry.replace(
                GlideUrl.class,
                InputStream.class,
                new OkHttpUrlLoader.Factory(client)
        );
    }
}

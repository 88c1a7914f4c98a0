/*
 * Config that reports itself as a fallback. All other values come unchanged from ConfigModel.
 */
package com.dorvolin.footytips.data.model;

public class FallbackConfigModel extends ConfigModel {
    @Override
    public boolean isFallback() {
        return true;
    }
}

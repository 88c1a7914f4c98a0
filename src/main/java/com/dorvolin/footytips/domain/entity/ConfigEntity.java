package com.dorvolin.footytips.domain.entity;

import model.Config;

/**
 * The app config as the domain hands it on: the same data as model.Config.
 */
public interface ConfigEntity extends Config {
}

package com.talririo.bg.model;

import java.io.Serializable;

/**
 * getadvertisenew: declared by ApiService; no caller reads its fields.
 */
public class BannerBean implements Serializable {
}

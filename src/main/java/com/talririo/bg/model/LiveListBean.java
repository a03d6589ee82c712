package com.talririo.bg.model;

import java.io.Serializable;

/**
 * getLiveList: declared by ApiService; no caller reads its fields.
 */
public class LiveListBean implements Serializable {
}

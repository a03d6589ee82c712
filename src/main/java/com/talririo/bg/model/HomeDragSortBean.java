package com.talririo.bg.model;

import java.io.Serializable;

/**
 * savecourseorderno: declared by ApiService; no caller reads its fields.
 */
public class HomeDragSortBean implements Serializable {
}

package com.talririo.bg.model;

import java.io.Serializable;

/**
 * getCoursePower: declared by ApiService; no caller reads its fields.
 */
public class CoursePowerBean implements Serializable {
}

package com.talririo.bg.model;

import java.io.Serializable;

/**
 * getpracprogressbyumcidnew: declared by ApiService; no caller reads its fields.
 */
public class PracprogressbyBean implements Serializable {
}

package com.talririo.bg.model;

import java.io.Serializable;

/**
 * getOSSMessage: declared by ApiService; no caller reads its fields.
 */
public class OSSMessage implements Serializable {
}

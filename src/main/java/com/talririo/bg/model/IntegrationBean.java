package com.talririo.bg.model;

import java.io.Serializable;

/**
 * getUsersIntegrationInfo: declared by ApiService; no caller reads its fields.
 */
public class IntegrationBean implements Serializable {
}

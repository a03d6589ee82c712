package com.talririo.bg.model;

import java.io.Serializable;

/**
 * createQrCodeBufferedImage: declared by ApiService; no caller reads its fields.
 */
public class QrCodeBean implements Serializable {
}

// Stand-in for the Baidu OCR SDK (not served by any registry): the access token of the OCR service.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}

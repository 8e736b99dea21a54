package com.selvavik.httpdata.user;

import java.io.Serializable;

/**
 * The data of an SMS code request's answer; the screens read only the envelope.
 */
public class VerifyCodeStatus implements Serializable {
}

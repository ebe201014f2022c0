package com.mivilor.sharingan.service;

import com.igexin.sdk.PushService;

/**
 * 个推推送服务，交给 PushManager.initialize
 */
public class GeTuiPushService extends PushService {
}

package com.talririo.bg.event_bus;

/**
 * General EventBus message. type names the event ("learn", "courseId", "scrollBy",
 * "cacheDownloading", "getpptfilepath", "selected", or an answer letter "A".."H"); content and num
 * carry its values, e.g. ("selected", "1", catId) or ("courseId", courseId). Subscribers read the
 * public fields.
 */
public class BaseEventBusMessage {

    public String type;
    public String content;
    public String num;

    public BaseEventBusMessage(String type, String content, String num) {
        this.type = type;
        this.content = content;
        this.num = num;
    }

    public static BaseEventBusMessage getInstance(String type) {
        return new BaseEventBusMessage(type, null, null);
    }

    public static BaseEventBusMessage getInstance(String type, String content) {
        return new BaseEventBusMessage(type, content, null);
    }

    public static BaseEventBusMessage getInstance(String type, String content, String num) {
        return new BaseEventBusMessage(type, content, num);
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}

/*
 * Plain holder of notification text, title and click settings as public strings, all null until
 * assigned.
 */
package com.mivilor.sharingan.bean;

public class NotificationBean {

    public String text;
    public String clickParameter;
    public String clickType;
    public String flag;
    public String title;
    public String type;

}

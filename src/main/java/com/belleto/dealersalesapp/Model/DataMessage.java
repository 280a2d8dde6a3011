/*
 * Carries a message as six strings: title, body, image URL, click action, date and details. The
 * one constructor sets them together, and the setters can change them later.
 */
package com.belleto.dealersalesapp.Model;

public class DataMessage {
    private String title;
    private String body;
    private String image_url;

    /**
     * This is the only constructor. Its arguments follow the order listed, and since all are
     * Strings a swapped pair compiles unnoticed; there is no no-argument constructor.
     */
    public DataMessage(String title, String body, String image_url, String click_action, String date, String message_details) {
        this.title = title;
        this.body = body;
        this.image_url = image_url;
        this.click_action = click_action;
        this.date = date;
        this.message_details = message_details;
    }

    /**
     * These three fields are declared after the constructor but are assigned by it like the
     * others.
     */
    private String click_action;
    private String date;
    private String message_details;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getClick_action() {
        return click_action;
    }

    public String getDate() {
        return date;
    }

    public String getMessage_details() {
        return message_details;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setClick_action(String click_action) {
        this.click_action = click_action;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMessage_details(String message_details) {
        this.message_details = message_details;
    }
}

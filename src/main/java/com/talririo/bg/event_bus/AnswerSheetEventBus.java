package com.talririo.bg.event_bus;

/**
 * Posted when a number in the answer sheet is tapped: type "answerSheet" and the position of the
 * question to jump to.
 */
public class AnswerSheetEventBus {

    public String type;
    public int position;

    public AnswerSheetEventBus(String type, int position) {
        this.type = type;
        this.position = position;
    }

    public static AnswerSheetEventBus getInstance(String type, int position) {
        return new AnswerSheetEventBus(type, position);
    }
}

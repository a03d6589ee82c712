package com.talririo.bg.event_bus;

/**
 * Posted when a question's favorite state changes: the question's position and the new
 * collection id ("1" added, "0" removed).
 */
public class FavoritesEventBusMessage {

    public int position;
    public String myCollectionId;

    public FavoritesEventBusMessage(int position, String myCollectionId) {
        this.position = position;
        this.myCollectionId = myCollectionId;
    }

    public static FavoritesEventBusMessage getInstance(int position, String myCollectionId) {
        return new FavoritesEventBusMessage(position, myCollectionId);
    }
}

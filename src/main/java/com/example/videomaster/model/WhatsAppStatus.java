/*
 * Holds a list of ModelSD items.
 */
package com.example.videomaster.model;

import java.util.ArrayList;

public class WhatsAppStatus
{
   public ArrayList<ModelSD> statuses = new ArrayList<>();

    public WhatsAppStatus(ArrayList<ModelSD> statuses)
    {
        // Replaces the empty default list with the caller's list itself, so both share the same
        // list object.
        this.statuses = statuses;
    }

}

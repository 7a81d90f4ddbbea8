/*
 * Comment left on a collection. T is Collection, and the collection key binds through its getter
 * and setter; the field stays null when the key is absent.
 */
package com.oblelio.anixart.database.entity.comment.collection;

import com.oblelio.anixart.database.entity.collection.Collection;
import com.oblelio.anixart.database.entity.comment.Comment;

public class CollectionComment extends Comment<Collection> {

    private Collection collection;

    public Collection getCollection() { return collection; }
    public void setCollection(Collection collection) { this.collection = collection; }
}

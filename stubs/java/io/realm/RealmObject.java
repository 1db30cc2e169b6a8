/*
 * Stand-in for Realm's model base class (io.realm): the classes kept in a Realm extend it.
 */
package io.realm;

public abstract class RealmObject {
}

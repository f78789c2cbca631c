/*
 * Groups two empty static nested classes, User and Graphql, declaring no members.
 */
package com.example.videomaster.graph;

public class InstaUserDetail {

    public static class User {
    }

    public static class Graphql {
    }
}

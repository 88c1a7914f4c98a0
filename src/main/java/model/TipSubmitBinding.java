/*
 * A message with an id and a title; Config uses this shape for its error texts.
 */
package model;

public interface TipSubmitBinding {
    String getId();

    String getMessage();

    String getTitle();
}

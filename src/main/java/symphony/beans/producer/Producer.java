package symphony.beans.producer;

import java.awt.Frame;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

/**
 * The base class of the producer beans. It holds the title and description
 * that a customizer edits and the support for bound properties.
 */

public class Producer implements Serializable {

  // Subclasses fire their bound properties through this.
  protected PropertyChangeSupport changes = new PropertyChangeSupport(this);

  private String title;              // The title of this bean, initially its name

  private String description;        // What this bean is used for

  /**
   * The constructor takes the bean's name as its initial title.
   */
  public Producer(String name) {
    title = name;
  }

  /**
   * Return the frame of the builder tool that owns this bean's dialogs: the first showing
   * frame of the application, or a new one when none is showing.
   */
  public Frame getBeanBoxFrame() {
    for (Frame frame : Frame.getFrames()) {
      if (frame.isShowing())
        return frame;
    }
    return new Frame();
  }

  // Property getters/setters

  public void setTitle(String value) {
    title = value;
  }

  public String getTitle() {
    return title;
  }

  public void setDescription(String value) {
    description = value;
  }

  public String getDescription() {
    return description;
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
    changes.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    changes.removePropertyChangeListener(l);
  }
}

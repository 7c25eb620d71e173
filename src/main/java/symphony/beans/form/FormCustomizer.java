package symphony.beans.form;

import java.awt.Button;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextComponent;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Customizer;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import symphony.beans.producer.Producer;

/**
 * A Customizer class provides a complete custom GUI for customizing a target Java Bean.
 * <p>
 * It provides a little GUI that prompts the user to enter a new title,
 * description and parameter set URL and fires changes into the bean
 * accordingly.
 */

public class FormCustomizer extends Panel implements Customizer, ActionListener
{

  // The bean that we're customizing.
  protected Form bean;

  // Some GUI components that we talk to
  protected TextComponent title;
  protected TextComponent description;
  protected TextComponent parametersURL;
  protected Button doneButton;

  public void setObject(Object bean) {
    // A non-Form argument throws ClassCastException here. The later casts to Producer hold because
    // Form extends Producer.
    this.bean = (Form) bean;

    // Set up the GUI.
    GridBagLayout gbl = new GridBagLayout();
    // Each call adds a fresh set of components to this panel.
    setLayout(gbl);
    GridBagConstraints constraints = new GridBagConstraints();

    constraints.weightx = 1.0D;
    // 0 is REMAINDER, so each panel takes a whole row. Anchor 17 is WEST.
    constraints.gridwidth = 0;
    constraints.anchor = 17;
    constraints.insets = new Insets(10, 10, 10, 10);

    // Make the 1st Panel:
    Panel p1 = new Panel();
    p1.setLayout(new GridLayout(1, 1, 0, 0));
    // Font style 1 is BOLD and 0 is PLAIN.
    p1.setFont(new Font("Helvetica", 1, 12));
    Label l = new Label("Enter the appropriate details and click button");

    p1.add(l);
    gbl.setConstraints(p1, constraints);
    add(p1);

    //Make the second panel
    constraints.anchor = 17;
    p1 = new Panel();
    p1.setFont(new Font("Helvetica", 1, 12));
    GridBagLayout innerGbl = new GridBagLayout();
    GridBagConstraints innerConstraints = new GridBagConstraints();
    innerConstraints.weightx = 1.0D;
    innerConstraints.gridwidth = 0;
    innerConstraints.anchor = 17;
    p1.setLayout(innerGbl);
    gbl.setConstraints(p1, constraints);
    add(p1);

    // Some labels and fields.
    p1.setFont(new Font("Helvetica", 0, 12));
    innerConstraints.weightx = 0.3D;
    // Fill 2 is HORIZONTAL, so the fields stretch across their cells.
    innerConstraints.fill = 2;
    // -1 is RELATIVE, so the label fills all cells but the last. The field after it, set to
    // REMAINDER, ends the row.
    innerConstraints.gridwidth = -1;

    Label n = new Label("Bean Title : ");
    innerGbl.setConstraints(n, innerConstraints);
    p1.add(n);
    innerConstraints.gridwidth = 0;
    title = new TextField(((Producer)bean).getTitle(), 40);
    innerGbl.setConstraints(title, innerConstraints);
    p1.add(title);

    // Labels take one cell, and the text component that follows ends the row with REMAINDER.
    innerConstraints.gridwidth = 1;
    n = new Label("Description : ");
    innerGbl.setConstraints(n, innerConstraints);
    p1.add(n);

    innerConstraints.gridwidth = 1;
    description = new TextArea(((Producer)bean).getDescription(),4,34);
    innerConstraints.fill = 2;
    innerConstraints.gridwidth = 0;
    innerGbl.setConstraints(description, innerConstraints);
    p1.add(description);

    innerConstraints.gridwidth = 1;
    n = new Label("Parameter Set URL : ");
    innerGbl.setConstraints(n, innerConstraints);
    p1.add(n);

    innerConstraints.gridwidth = 1;
    parametersURL = new TextField(((Form)bean).getParameterSet(), 40);
    innerConstraints.fill = 2;
    innerConstraints.gridwidth = 0;
    innerGbl.setConstraints(parametersURL, innerConstraints);
    p1.add(parametersURL);

    // Add start button:
    constraints.anchor = 10;
    Container buttonPanel = new Panel();
    buttonPanel.setLayout(new GridLayout(1, 1, 0, 0));
    doneButton = new Button("Apply Customization");
    doneButton.setFont(new Font("Helvetica", 0, 12));
    doneButton.addActionListener(this);
    doneButton.setSize(250, 30);
    buttonPanel.add(doneButton);
    gbl.setConstraints(buttonPanel, constraints);
    add(buttonPanel);
  }

  // Fixed insets around the customizer.
  public Insets getInsets() {
    // Overrides the container's insets, giving a fixed 10-pixel border on every side.
    return new Insets(10, 10, 10, 10);
  }

  public void actionPerformed(ActionEvent ev) {
    if (ev.getSource() == doneButton) {
      // Set the properties of the target bean.
      bean.setTitle(title.getText());
      bean.setDescription(description.getText());
      // The bean fires its own parameterSet change from inside this setter.
      bean.setParameterSet(parametersURL.getText());
      // Tell the builder environment that we've done updates.
      listeners.firePropertyChange(null, null, null);
    }
  }

  protected PropertyChangeSupport listeners = new PropertyChangeSupport(this);

  public void addPropertyChangeListener(PropertyChangeListener l) {
    listeners.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    listeners.removePropertyChangeListener(l);
  }
}

/*
 * Checks that FormCustomizer, once given a Form, shows the bean's title, description and parameter
 * set, and that the done button copies the edited fields back to the bean and notifies listeners.
 */
package symphony.beans.form;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FormCustomizerTest {

  @Test
  public void applyCustomizationSetsTheBeanAndTellsListeners() {
    Form form = new Form();
    form.setDescription("Asks for args");
    form.setParameterSet("file:/old.txt");
    FormCustomizer customizer = new FormCustomizer();
    customizer.setObject(form);
    // A new Form is expected to carry "Form" as its title.
    assertEquals("Form", customizer.title.getText());
    assertEquals("Asks for args", customizer.description.getText());
    assertEquals("file:/old.txt", customizer.parametersURL.getText());

    List<String> heard = new ArrayList<String>();
    form.addPropertyChangeListener(e -> heard.add("bean " + e.getPropertyName()));
    customizer.addPropertyChangeListener(e -> heard.add("customizer"));
    customizer.title.setText("Args");
    customizer.description.setText("New");
    customizer.parametersURL.setText("file:/new.txt");
    customizer.doneButton.dispatchEvent(
        new ActionEvent(customizer.doneButton, ActionEvent.ACTION_PERFORMED, "Apply Customization"));

    assertEquals("Args", form.getTitle());
    assertEquals("New", form.getDescription());
    assertEquals("file:/new.txt", form.getParameterSet());
    // The bean fires only for parameterSet, and it does so before the customizer fires its own
    // event; the title and description edits produce no event.
    assertEquals(List.of("bean parameterSet", "customizer"), heard);
  }
}

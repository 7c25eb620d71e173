/*
 * Runs Form's start on its own thread, as a builder tool would, then finds and drives the modal
 * form it shows through AWT events. The tests check the args that start returns, start's failure
 * when the form is closed, the errors for a missing or malformed parameter set, and the
 * parameterSet change event.
 */
package symphony.beans.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FormTest {

  @Rule
  public TemporaryFolder temp = new TemporaryFolder();

  // Start the bean as a builder tool does, on its own thread, and wait for its form.
  private FutureTask<InputStream> startWithForm(Form form) throws Exception {
    File set = temp.newFile();
    // Three options plus a blank line, which is skipped, so the form should show three rows; "-o
    // Output file" gives the prompt "Output file".
    Files.writeString(set.toPath(), "-n Count\n\n-v Verbose\n-o Output file\n");
    form.setParameterSet(set.toURI().toString());
    assertTrue(form.verify());
    // The form is modal and blocks the thread that shows it, so start runs in a FutureTask whose
    // get later returns its stream or its exception.
    FutureTask<InputStream> run = new FutureTask<InputStream>(form::start);
    new Thread(run).start();
    return run;
  }

  private Dialog showingDialog() throws Exception {
    // Polls 100 times, 100 ms apart (about ten seconds), because the form appears on another
    // thread.
    for (int i = 0; i < 100; i++) {
      for (Window w : Window.getWindows())
        if (w instanceof Dialog && w.isShowing())
          return (Dialog) w;
      Thread.sleep(100);
    }
    throw new AssertionError("the form is not shown");
  }

  @Test
  public void startReturnsTheArgsOfTheFilledFields() throws Exception {
    FutureTask<InputStream> run = startWithForm(new Form());
    List<TextField> fields = new ArrayList<TextField>();
    Button ok = null;
    for (Component c : showingDialog().getComponents()) {
      if (c instanceof TextField)
        fields.add((TextField) c);
      else if (c instanceof Button)
        ok = (Button) c;
      else if (c instanceof Label && fields.size() == 2)
        assertEquals("Output file", ((Label) c).getText());
    }
    assertEquals(3, fields.size());
    fields.get(0).setText("5");
    // The middle field stays empty, so -v is left out of the args; the non-ASCII value must
    // survive being decoded as UTF-8.
    fields.get(2).setText("stra\u00dfe.txt");
    Button button = ok;
    EventQueue.invokeAndWait(() -> button.dispatchEvent(
        new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel())));
    assertEquals("-n 5 -o stra\u00dfe.txt", new String(run.get(10, TimeUnit.SECONDS).readAllBytes(), "UTF-8"));
  }

  @Test
  public void closingTheFormFailsStart() throws Exception {
    FutureTask<InputStream> run = startWithForm(new Form());
    Dialog dialog = showingDialog();
    // Closing without OK leaves the command args null, and start is expected to fail with a
    // NullPointerException wrapped by get.
    EventQueue.invokeAndWait(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
    try {
      run.get(10, TimeUnit.SECONDS);
      fail("start returned a stream for a closed form");
    } catch (ExecutionException e) {
      assertTrue(e.getCause() instanceof NullPointerException);
    }
  }

  @Test
  public void verifyAndStartFailWithoutAReadableParameterSet() throws Exception {
    Form form = new Form();
    try {
      form.verify();
      fail("verify passed without a parameter set");
    } catch (Exception e) {
      // verify throws with this message instead of returning false.
      assertEquals("ParameterSet is not set in the input object", e.getMessage());
    }
    form.setParameterSet("no url");
    try {
      // A string that is not a URL fails when start runs; a file URL to a missing file fails only
      // when it is opened.
      form.start();
      fail("start passed with a malformed URL");
    } catch (MalformedURLException e) {
    }
    form.setParameterSet(new File(temp.getRoot(), "missing").toURI().toString());
    try {
      form.start();
      fail("start passed with a missing parameter set");
    } catch (FileNotFoundException e) {
    }
  }

  @Test
  public void listenersHearTheParameterSet() {
    Form form = new Form();
    List<Object> heard = new ArrayList<Object>();
    form.addPropertyChangeListener(e -> heard.add(e.getPropertyName() + "=" + e.getNewValue()));
    form.setParameterSet("file:/set.txt");
    assertEquals(List.of("parameterSet=file:/set.txt"), heard);
  }
}

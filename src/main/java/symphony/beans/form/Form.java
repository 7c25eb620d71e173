package symphony.beans.form;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import symphony.beans.producer.Producer;

/**
 * A producer bean that shows a form built from its parameter set and
 * returns the command args entered in that form as its output stream.
 */
 
public class Form extends Producer {

  private transient InputStream inStream;
  private transient FormLoader formLoader;

  private String commandArgs;        // The command args collected from the form

  private String parameterSet;       // The parameter set the form is built from

  /**
   * The constructor fills in the name of this bean.
   */
  public Form() {
    super("Form");
  }

  public String getBeanName() {
    return "Form";
  }

  /**
   * Start this bean and return its output stream.
   */
  public InputStream start() throws Exception {

    formLoader = new FormLoader(getBeanBoxFrame(), parameterSet);
    commandArgs = formLoader.getCommandArgs();

    // The args are encoded as UTF-8, and a null from getCommandArgs fails here rather than when
    // the stream is read.
    inStream = new ByteArrayInputStream(commandArgs.getBytes("UTF-8"));

    // Only the loader is dropped after use. The stream keeps its own copy of the args.
    formLoader = null;

    return inStream;
  }

  /**
   * Stop this bean and clear its command args.
   */
  public void stop() throws Exception {
    // The stream already returned by start stays readable, because it holds its own copy of the
    // args.
    commandArgs = null;
  }

  /**
   * Verifies that the parameter set is properly set.
   */
  public boolean verify() throws Exception {

    // Never returns false. A missing parameter set is reported only by this exception.
    if (parameterSet == null)
      throw (new Exception("ParameterSet is not set in the input object"));

    return true;
  }

  // Property getters/setters

  public void setParameterSet(String value) {
    String oldValue = parameterSet;
    parameterSet = value;
    // This fires only when the old and new values differ or one of them is null.
    changes.firePropertyChange("parameterSet", oldValue, parameterSet);
  }

  public String getParameterSet() {
    return parameterSet;
  }
}

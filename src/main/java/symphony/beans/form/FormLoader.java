package symphony.beans.form;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a parameter set from its URL and shows it as a modal form. Each
 * line of the parameter set is an option followed by its prompt.
 */

public class FormLoader extends Dialog implements ActionListener {

  private List<String> options = new ArrayList<String>();       // The options in the file's order
  private List<TextField> fields = new ArrayList<TextField>();  // The field of each option

  private Button okButton;

  private String commandArgs;        // Stays null unless OK is pressed

  /**
   * Read the parameter set, then show the form and wait until it is closed.
   */
  public FormLoader(Frame owner, String parameterSet) throws Exception {
    super(owner, "Form", true);

    GridBagLayout gbl = new GridBagLayout();
    setLayout(gbl);
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.insets = new Insets(5, 10, 5, 10);
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.anchor = GridBagConstraints.WEST;

    // Each line is "option prompt...". Blank lines are skipped.
    BufferedReader in = new BufferedReader(new InputStreamReader(new URL(parameterSet).openStream()));
    try {
      String line;
      while ((line = in.readLine()) != null) {
        line = line.trim();
        if (line.length() == 0)
          continue;
        int space = line.indexOf(' ');
        options.add(space < 0 ? line : line.substring(0, space));

        // Each label and its field make a row.
        constraints.gridwidth = GridBagConstraints.RELATIVE;
        Label prompt = new Label(space < 0 ? line : line.substring(space + 1).trim());
        gbl.setConstraints(prompt, constraints);
        add(prompt);
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        TextField field = new TextField(30);
        gbl.setConstraints(field, constraints);
        add(field);
        fields.add(field);
      }
    } finally {
      in.close();
    }

    constraints.anchor = GridBagConstraints.CENTER;
    constraints.fill = GridBagConstraints.NONE;
    okButton = new Button("OK");
    okButton.addActionListener(this);
    gbl.setConstraints(okButton, constraints);
    add(okButton);

    // Closing the window leaves the command args null.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });

    pack();
    setLocationRelativeTo(owner);
    setVisible(true);
  }

  public void actionPerformed(ActionEvent ev) {
    if (ev.getSource() == okButton) {
      // Join "option value" for each field that is not empty.
      StringBuilder args = new StringBuilder();
      for (int i = 0; i < fields.size(); i++) {
        String value = fields.get(i).getText().trim();
        if (value.length() == 0)
          continue;
        if (args.length() > 0)
          args.append(' ');
        args.append(options.get(i)).append(' ').append(value);
      }
      commandArgs = args.toString();
      dispose();
    }
  }

  /**
   * Return the command args entered in the form, or null when it was closed without OK.
   */
  public String getCommandArgs() {
    return commandArgs;
  }
}

/*
 * Stands in for the JavaBeans builder tool that loads the Form bean: it
 * shows the bean's customizer in the tool's window, and runs the bean each
 * time a customization is applied. Run it after the build with
 *   java -cp target/classes example/FormExample.java
 */

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.BeanInfo;
import java.beans.Beans;
import java.beans.Customizer;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.io.InputStream;

public class FormExample {

  public static void main(String[] args) throws Exception {
    Frame frame = new Frame("Form bean");
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });

    Object bean = Beans.instantiate(null, "symphony.beans.form.Form");
    BeanInfo info = Introspector.getBeanInfo(bean.getClass());
    frame.setIconImage(info.getIcon(BeanInfo.ICON_COLOR_16x16));
    Customizer customizer = (Customizer) info.getBeanDescriptor().getCustomizerClass().getDeclaredConstructor().newInstance();
    customizer.setObject(bean);

    // Run the bean each time the user applies a customization.
    customizer.addPropertyChangeListener(e -> {
      try {
        bean.getClass().getMethod("verify").invoke(bean);
        for (MethodDescriptor m : info.getMethodDescriptors()) {
          if (m.getName().equals("start")) {
            InputStream in = (InputStream) m.getMethod().invoke(bean);
            System.out.println(new String(in.readAllBytes(), "UTF-8"));
          }
        }
        bean.getClass().getMethod("stop").invoke(bean);
      } catch (Exception ex) {
        System.out.println(ex.getCause() != null ? ex.getCause() : ex);
      }
    });

    frame.add((Component) customizer);
    frame.pack();
    frame.setVisible(true);
  }
}

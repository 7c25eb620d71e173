/*
 * Checks what introspecting Form yields: FormCustomizer as its customizer, no properties, a single
 * start method with its short description, and both a color 16x16 and a mono 32x32 icon.
 */
package symphony.beans.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.MethodDescriptor;

import org.junit.Test;

public class FormBeanInfoTest {

  @Test
  public void introspectionGivesTheCustomizerStartAndIcons() throws Exception {
    BeanInfo info = Introspector.getBeanInfo(Form.class);
    assertEquals(FormCustomizer.class, info.getBeanDescriptor().getCustomizerClass());
    // No property descriptors are expected, so the bean's values can only be edited through the
    // customizer.
    assertEquals(0, info.getPropertyDescriptors().length);
    MethodDescriptor[] methods = info.getMethodDescriptors();
    assertEquals(1, methods.length);
    assertEquals("start", methods[0].getName());
    assertEquals("Send an event to an output bean", methods[0].getShortDescription());
    assertNotNull(info.getIcon(BeanInfo.ICON_COLOR_16x16));
    assertNotNull(info.getIcon(BeanInfo.ICON_MONO_32x32));
  }
}

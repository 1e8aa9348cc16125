/*
 * Injection contract for the two guide activities; HiltContextListener obtains it from the
 * generated component and calls the NewGuideActivity method.
 */
package guide;

import com.velvenor.app.ui.guide.GuideActivity;
import com.velvenor.app.ui.liveWithGuide.NewGuideActivity;

public interface GuideActivityInjector {
  void injectGuideActivity(GuideActivity guideActivity);

  void injectNewGuideActivity(NewGuideActivity guideActivity);
}

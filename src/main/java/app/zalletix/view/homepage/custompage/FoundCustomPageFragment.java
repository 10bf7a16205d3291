package app.zalletix.view.homepage.custompage;

/**
 * Found tab: the found page, shown as the home page is.
 */
public class FoundCustomPageFragment extends CustomPageFragment {
    @Override
    protected int pageType() {
        return 3;
    }
}

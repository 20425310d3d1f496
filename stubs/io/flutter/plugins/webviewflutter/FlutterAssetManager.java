// Stand-in for the webview plugin's asset manager: lists the names under an asset path.
package io.flutter.plugins.webviewflutter;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class FlutterAssetManager {
    public final AssetManager assets;

    public FlutterAssetManager(AssetManager assets) {
        this.assets = assets;
    }

    public List<String> a(String path) throws IOException {
        return Arrays.asList(assets.list(path));
    }
}

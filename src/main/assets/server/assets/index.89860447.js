// Posts the chosen files one by one as multipart/form-data to /uploadFile on this server.
// The type query parameter (1: wallpapers, 2: photos) only narrows the file chooser.
(function () {
  var form = document.getElementById('upload-form');
  var input = document.getElementById('file');
  var button = document.getElementById('send');
  var progress = document.getElementById('progress');
  var status = document.getElementById('status');

  var type = new URLSearchParams(window.location.search).get('type');
  input.accept = type === '2' ? 'image/jpeg,image/png' : 'image/jpeg,image/png,video/mp4';

  function upload(file, done) {
    var data = new FormData();
    data.append('file', file, file.name);
    var xhr = new XMLHttpRequest();
    xhr.open('POST', '/uploadFile');
    xhr.upload.onprogress = function (e) {
      if (e.lengthComputable) {
        progress.value = Math.round(e.loaded * 100 / e.total);
      }
    };
    xhr.onload = function () {
      done(xhr.status === 200 && xhr.responseText === 'OK');
    };
    xhr.onerror = function () {
      done(false);
    };
    xhr.send(data);
  }

  form.addEventListener('submit', function (e) {
    e.preventDefault();
    var files = Array.prototype.slice.call(input.files);
    if (files.length === 0) {
      status.textContent = 'Choose a file first.';
      return;
    }
    button.disabled = true;
    progress.hidden = false;
    var sent = 0;
    var failed = 0;
    (function next() {
      if (sent + failed === files.length) {
        button.disabled = false;
        progress.hidden = true;
        input.value = '';
        status.textContent = failed === 0
          ? 'Uploaded ' + sent + ' file(s).'
          : 'Uploaded ' + sent + ', failed ' + failed + '.';
        return;
      }
      var file = files[sent + failed];
      progress.value = 0;
      status.textContent = 'Uploading ' + file.name + '...';
      upload(file, function (ok) {
        if (ok) { sent++; } else { failed++; }
        next();
      });
    })();
  });
})();
